/*
 * Checked exception whose message is the server's result string, passed straight to Exception.
 */
package net.brasarex.utils;

/**服务器异常
 */
public class ServerException extends Exception {
	
	private static final long serialVersionUID = -7206041389174901009L;

	/**
     * server error with message
     * **/
    public ServerException(String result){
        super(result);
    }
    
}
