// Stand-in for the POS terminal management service's AIDL interface com.dorsaza.tms.aidl.ITmsAidl:
// hands out the binder of its app request service.
package com.dorsaza.tms.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITmsAidl extends IInterface {

    IBinder getAppRequestService() throws RemoteException;

    abstract class Stub extends Binder implements ITmsAidl {
        private static final String DESCRIPTOR = "com.dorsaza.tms.aidl.ITmsAidl";
        static final int TRANSACTION_getAppRequestService = 1;

        public static ITmsAidl asInterface(final IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ITmsAidl) {
                return (ITmsAidl) local;
            }
            return new ITmsAidl() {
                public IBinder getAppRequestService() throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        obj.transact(TRANSACTION_getAppRequestService, data, reply, 0);
                        reply.readException();
                        return reply.readStrongBinder();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                public IBinder asBinder() {
                    return obj;
                }
            };
        }
    }
}
