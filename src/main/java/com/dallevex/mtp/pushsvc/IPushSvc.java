/*
 * Binder interface of the push service, together with a Default implementation that does nothing
 * and a Stub that serves incoming transactions. Stub.onTransact maps each numeric code to one
 * method. For every call it checks the interface token, reads the arguments in a fixed order,
 * calls the method, and writes a no-exception marker followed by any return value. A client must
 * write the same token, code and argument order for the call to reach the right method with the
 * right values.
 */
package com.dallevex.mtp.pushsvc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IPushSvc extends IInterface {
    void closeChannel(int channelId) throws RemoteException;

    void connect() throws RemoteException;

    int getState() throws RemoteException;

    String getToken() throws RemoteException;

    void reportStat(String key, long appId, long resId, long ackTime, String app) throws RemoteException;

    void sendBatch(List<String> list, byte[] data) throws RemoteException;

    void sendBatchWithOptions(List<String> list, byte[] data, String option, boolean needAck) throws RemoteException;

    void sendCommand(int resId, byte[] data) throws RemoteException;

    void sendData(int channelId, byte[] data) throws RemoteException;

    void sendPush(int channelId, String token, byte[] data, boolean needAck) throws RemoteException;

    void sendPushWithExtra(int channelId, String token, byte[] data, boolean needAck, String packageId, byte[] extra) throws RemoteException;

    /**
     * Every method here does nothing. getToken returns null, getState returns 0 and asBinder
     * returns null, so callers get empty values rather than errors.
     */
    class Default implements IPushSvc {
        @Override
        public void sendData(int channelId, byte[] data) throws RemoteException {
        }

        @Override
        public void connect() throws RemoteException {
        }

        @Override
        public void closeChannel(int channelId) throws RemoteException {
        }

        @Override
        public void sendPushWithExtra(int channelId, String token, byte[] data, boolean needAck, String packageId, byte[] extra) throws RemoteException {
        }

        @Override
        public void sendPush(int channelId, String token, byte[] data, boolean needAck) throws RemoteException {
        }

        @Override
        public void sendCommand(int resId, byte[] data) throws RemoteException {
        }

        @Override
        public void reportStat(String key, long appId, long resId, long ackTime, String app) throws RemoteException {
        }

        /**
         * No Binder backs this object, so it cannot be sent across processes.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public String getToken() throws RemoteException {
            return null;
        }

        @Override
        public int getState() throws RemoteException {
            return 0;
        }

        @Override
        public void sendBatch(List<String> list, byte[] data) throws RemoteException {
        }

        @Override
        public void sendBatchWithOptions(List<String> list, byte[] data, String option, boolean needAck) throws RemoteException {
        }
    }

    /**
     * attachInterface registers this object under the descriptor, so a same-process
     * queryLocalInterface with that string returns it directly instead of a proxy.
     */
    abstract class Stub extends Binder implements IPushSvc {
        public Stub() {
            attachInterface(this, "com.dallevex.mtp.pushsvc.IPushSvc");
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is answered by writing the descriptor; every other code is
            // handled by number below.
            if (code != Binder.INTERFACE_TRANSACTION) {
                // Codes 1 to 11 and their argument orders form the wire contract with clients, so
                // renumbering or reordering breaks callers that were built against them.
                switch (code) {
                    case 1:
                        // enforceInterface throws SecurityException when the caller's token
                        // differs from this descriptor, so the method is not called.
                        data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                        int _result = getState();
                        // The marker is written before the result because the client reads the
                        // exception status first and then the int.
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case 2:
                        data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                        // createByteArray returns null when the sender wrote a null array, so
                        // implementations must accept a null data argument.
                        sendData(data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                        closeChannel(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                        // Arguments are read as int, string, byte array, int, string, byte array.
                        // The boolean travels as an int, where 0 means false and any other value
                        // means true.
                        sendPushWithExtra(data.readInt(), data.readString(), data.createByteArray(), data.readInt() != 0, data.readString(), data.createByteArray());
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                        sendPush(data.readInt(), data.readString(), data.createByteArray(), data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                        String _result2 = getToken();
                        reply.writeNoException();
                        reply.writeString(_result2);
                        return true;
                    case 7:
                        data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                        connect();
                        reply.writeNoException();
                        return true;
                    case 8:
                        data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                        // The string list comes first, then the byte array, the option string and
                        // the ack flag as an int.
                        sendBatchWithOptions(data.createStringArrayList(), data.createByteArray(), data.readString(), data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                        sendBatch(data.createStringArrayList(), data.createByteArray());
                        reply.writeNoException();
                        return true;
                    case 10:
                        data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                        sendCommand(data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        return true;
                    case 11:
                        data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                        // Reads a string, three longs and a string, in the order key, appId,
                        // resId, ackTime, app.
                        reportStat(data.readString(), data.readLong(), data.readLong(), data.readLong(), data.readString());
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes this interface does not define fall back to Binder's own handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.dallevex.mtp.pushsvc.IPushSvc");
                return true;
            }
        }
    }
}
