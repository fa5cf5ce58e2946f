package org.ixvito.sdk;

public interface ICallBackFunction {
     /**
      * Status values passed as the first argument of IxvitoCallBack.
      */
     int IXVITO_SUCCESS = 0;
     int IXVITO_ERROR = 1;
     int IXVITO_AUTOTRACK_CLOSED = 2;
    public void IxvitoCallBack(int status, String message);
}
