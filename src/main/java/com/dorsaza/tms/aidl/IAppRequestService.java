/*
 * Defines a one-method binder interface, getRequestResult, which takes a string and returns a
 * string. Stub is the service-side base: it checks the interface token for transaction code 1,
 * calls the implementation and writes the reply. Proxy is the client side: it writes the token and
 * argument into a parcel, transacts, then reads back an exception marker and the result.
 * asInterface returns the local object when one is registered for the descriptor in the same
 * process, and otherwise wraps the binder in a Proxy.
 */
package com.dorsaza.tms.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAppRequestService extends IInterface {

	public static abstract class Stub extends Binder implements
			IAppRequestService {
		/**
		 * Both ends must agree on this code, because Proxy sends it and onTransact dispatches on
		 * it.
		 */
		static final int TRANSACTION_getRequestResult = 1;// 请求数据

		/**
		 * Proxy writes this as the interface token and onTransact checks it with enforceInterface,
		 * so both sides must use exactly this string.
		 */
		private static final java.lang.String DESCRIPTOR = "com.dorsaza.tms.aidl.IAppRequestService";

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.dorsaza.tms.aidl.IAppRequestService
		 * interface, generating a proxy if needed.
		 */
		public static IAppRequestService asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IAppRequestService))) {
				return ((IAppRequestService) iin);
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			// Answers the framework's descriptor query with DESCRIPTOR.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_getRequestResult: {
				data.enforceInterface(DESCRIPTOR);
				String paramData = data.readString();
				java.lang.String _result = this.getRequestResult(paramData);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}

			}
			// Codes other than these two go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IAppRequestService {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public String getRequestResult(String paramData)
					throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				java.lang.String _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(paramData);
					mRemote.transact(Stub.TRANSACTION_getRequestResult, _data,
							_reply, 0);
					// readException rethrows an exception reported by the service before the
					// result is read. The finally block recycles both parcels on every path.
					_reply.readException();
					_result = _reply.readString();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

		}
	}

	public String getRequestResult(String paramData) throws RemoteException;
}
