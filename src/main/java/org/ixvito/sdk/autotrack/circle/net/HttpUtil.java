/*
 * Fluent builder that collects a URL, parameters and headers, then starts an asynchronous request
 * by handing itself to a new HttpRequest. The maps are held by reference and read when the pool
 * thread runs, so changes made after get or post can still affect the request.
 */
package org.ixvito.sdk.autotrack.circle.net;

import java.util.HashMap;

public class HttpUtil {
    public static class Builder{
        private String url;
        private HashMap<String,Object> params;
        private HashMap<String,Object> headers;

        public HashMap<String, Object> getHeaders() {
            return headers;
        }

        public HashMap<String, Object> getParams() {
            return params;
        }

        public String getUrl() {
            return url;
        }

        public Builder url(String url){
            this.url = url;
            return this;
        }
        /**
         * The map is created on first use; adding an existing key overwrites the earlier value.
         */
        public Builder addParam(String key,Object value){
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(key,value);
            return this;
        }
        /**
         * Replaces the whole map, discarding entries added earlier with addParam; passing null
         * means no parameters are sent.
         */
        public Builder params(HashMap<String,Object> params){
            this.params = params;
            return this;
        }

        public Builder addHeader(String key,Object value){
            if (headers == null) {
                headers = new HashMap<>();
            }
            headers.put(key,value);
            return this;
        }
        public Builder headers(HashMap<String,Object> headers){
            this.headers = headers;
            return this;
        }

        public void get(ResultCallback callback){
            new HttpRequest().doGet(this,callback);
        }

        public void post(ResultCallback callback){
            new HttpRequest().doPost(this,callback);
        }
    }
}
