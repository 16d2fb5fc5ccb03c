/*
 * Relays callbacks to a d instance: items go to it unless n.d() holds, the e-typed callback posts
 * message 3 to its n_3 handler, and exceptions are logged before b() runs.
 */
package com.igexin.b.a.b.a.a;

class g implements com.igexin.b.a.b.a.a.a.c {
    final d a;

    g(d manager)
    {
        super();
        a = manager;
    }

    @Override
    public void a(k item)
    {
        if (!com.igexin.push.util.n.d()) {
            d.access$4200(a, item);
        }
    }

    @Override
    public void a(com.igexin.b.a.b.e e)
    {
        a.n_3.sendEmptyMessage(3);
    }

    @Override
    public void a(Exception exception)
    {
        com.igexin.b.a.c.b.a("S-SM|w ex = " + exception.toString());
        a.b();
    }
}
