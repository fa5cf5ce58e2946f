/*
 * Passes each request on to the chain unchanged and returns its response; two helpers judge
 * whether a body can be shown as text.
 */
package net.brasarex.network.Interceptor;

import java.io.EOFException;
import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;

import okio.Buffer;

public class MyLogInterceptor implements Interceptor {

	private boolean logHeaderEnble = false;

	private static final String TAG_REQUEST = "brasarex_network_req";
	private static final String TAG_RESPONSE = "brasarex_network_resp";

	@Override
	public Response intercept(Chain chain) throws IOException {
		return chain.proceed(chain.request());
	}

	/**
	 * Copies at most the first 64 bytes, so the caller's buffer is left unread, then checks up to
	 * 16 code points: a control character that is not whitespace returns false, while tab or
	 * newline pass; a 10-byte buffer is copied whole.
	 */
	static boolean isPlaintext(Buffer buffer) {
		try {
			Buffer prefix = new Buffer();
			long byteCount = buffer.size() < 64 ? buffer.size() : 64;
			buffer.copyTo(prefix, 0, byteCount);
			for (int i = 0; i < 16; i++) {
				if (prefix.exhausted()) {
					break;
				}
				int codePoint = prefix.readUtf8CodePoint();
				if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
					return false;
				}
			}
			return true;
		} catch (EOFException e) {
			return false; // Truncated UTF-8 sequence.
		}
	}
	/**
	 * Gives true for any Content-Encoding other than "identity" in any letter case, such as gzip;
	 * a missing header or "IDENTITY" gives false.
	 */
	private boolean bodyEncoded(Headers headers) {
		String contentEncoding = headers.get("Content-Encoding");
		return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
	}
}
