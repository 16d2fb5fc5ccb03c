/*
 * Main-looper handler that acts on a d instance by message code 0 to 5; other codes are ignored.
 * Codes call d's methods, clear its k flag or hand it the Socket carried in the message, and codes
 * 3 to 5 branch on d.i().
 */
package com.igexin.b.a.b.a.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.igexin.push.core.e_2;

import java.net.Socket;

class i extends Handler {
    final d a;

    public i(d manager)
    {
        // Bound to the main looper, so every message runs on the main thread whichever thread
        // sends it.
        super(Looper.getMainLooper());
        a = manager;
    }

    @Override
    public void handleMessage(Message message)
    {
        // Any Throwable from a case, including a failed cast of message.obj, is swallowed, so a
        // bad message never escapes handleMessage.
        try {
            switch (message.what) {
                default:
                    break;

                case 0:
                    if (!a.j())
                    {
                        a.e();

                    }
                    break;
                case 1:
                    a.k = false;
                    break;
                case 2:
                    d.access$4300(a, (Socket) message.obj);
                    break;

                case 3:
                    if (!a.i())
                    {
                        break;
                    }
                    a.g();
                    break;

                case 4:
                    a.k();
                    // When j, i and h are all null, f(false) goes to the object from e_2.a().h()
                    // instead of calling d's f or g.
                    if ((a.j == null) && (a.i == null) && (a.h == null))
                    {
                        e_2.a().h().f(false);
                        break;
                    }
                    if (!a.i())
                    {
                        a.f();
                        break;
                    }
                    a.g();
                    break;
                case 5:
                    if (a.i())
                    {
                        com.igexin.b.a.c.b.a("S-SM|tcp already close reconnect immediately");
                        // Code 5 must carry a Boolean in message.obj; its value is passed straight
                        // to f.
                        e_2.a().h().f(((Boolean)message.obj).booleanValue());
                    } else
                    {
                        com.igexin.b.a.c.b.a("S-SM|reconnect will run after close");
                        a.f();

                    }
                    break;
            }
        }
        catch (Throwable throwable) {

        }
    }
}
