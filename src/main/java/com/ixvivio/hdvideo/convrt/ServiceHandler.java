package com.ixvivio.hdvideo.convrt;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ServiceHandler {
	
	/**
	 * Static and shared by every instance: the body of the last successful call, or null if none
	 * has succeeded yet. Each call returns only its own body, or null if it fails.
	 */
	static String lastResponse=null;
 
    /**
     * Making service call without params
     */
    public String sendRequest(String url,
            int method) {
        // With null params, a POST sends no body and a GET gets no query string.
        return this.sendRequest(url, method, null);
    }
     
    /**
     * Making service call
     * @url - url to make request
     * @method - http request method (1: GET, 2: POST)
     * @params - http request params
     */
    public String sendRequest(String url,
            int method, List<NameValuePair> params) {
        String response=null;
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            HttpResponse httpResponse = null;
 
            
            if (method == 2) {
            	
                HttpPost httpPost = new HttpPost(url);
                // adding post params
                if (params != null) {
                    httpPost.setEntity(new UrlEncodedFormEntity(params));
                }
 
                httpResponse = httpClient.execute(httpPost);
 
            } else if (method == 1) {
                // appending params to url
                if (params != null) {
                	
                    // For GET the params are UTF-8 form-encoded and appended after "?", so url
                    // must not already carry a query string.
                    String paramString = URLEncodedUtils
                            .format(params, "utf-8");
                    url += "?" + paramString;
                }
               
                HttpGet httpGet = new HttpGet(url);
 
                httpResponse = httpClient.execute(httpGet);
            }
            // Runs only after a request succeeds. The catch blocks below only log, so a failed call
            // returns null.
            response=lastResponse=EntityUtils.toString(httpResponse.getEntity());
 
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
     
        return response;
 
    }
}
