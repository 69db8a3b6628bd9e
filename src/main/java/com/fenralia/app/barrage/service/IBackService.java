/*
 * Defines a one-method Binder interface that sends a string across processes and returns a
 * boolean. A service object extends Stub and implements sendMessage. A client passes its IBinder
 * to Stub.asInterface and gets either that local object or a Proxy. The Proxy marshals a token and
 * the string and calls transact. Stub.onTransact checks the token, calls sendMessage and writes a
 * no-exception marker and then the result, which the Proxy reads back in the same order.
 */
package com.fenralia.app.barrage.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBackService extends IInterface {
    public boolean sendMessage(String msg) throws RemoteException;

    abstract class Stub extends Binder implements IBackService {
        /**
         * Both sides must use this exact string: the proxy writes it as the interface token and
         * onTransact enforces it, so a mismatch makes the call fail.
         */
        private static final String DESCRIPTOR = "com.fenralia.barrage.service.IBackService";
        static final int TRANSACTION_sendMessage = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object, so asInterface skips the proxy within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IBackService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof IBackService)) {
                return (IBackService) queryLocalInterface;
            }
            // A binder without a matching local interface belongs to another process, so calls go
            // through parcels.
            return new Proxy(iBinder);
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_sendMessage:
                    data.enforceInterface(DESCRIPTOR);
                    boolean result= sendMessage(data.readString());
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false; the proxy treats
                    // any non-zero value as true.
                    reply.writeInt(result?1:0);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IBackService {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean sendMessage(String msg) throws RemoteException {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(msg);
                    mRemote.transact(Stub.TRANSACTION_sendMessage, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote, before the result int is read.
                    _reply.readException();
                    _result=_reply.readInt()!=0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
