/*
 * Builds configured Spring RestTemplate objects from one shared, lazily created holder that keeps
 * host, port and optional basic-auth credentials. Callers set credentials through
 * getInstance(userName, password) and host and port through init before asking for a template,
 * because makeRequest reads those fields when it registers credentials with the Apache HTTP
 * client. Each getRestTemplate call returns a new RestTemplate with CustomResponseErrorHandeler,
 * Jackson and String converters, and a form converter for uploads. The static setHeaderForLocal
 * and the getEntity overloads add Basic or Bearer Authorization headers, either to every request
 * of a template or to one request.
 */
package in.nortavan.rest;

import android.content.Context;

import java.io.IOException;
import java.util.Collections;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.impl.client.DefaultHttpClient;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.support.Base64;
import org.springframework.web.client.RestTemplate;

public class NortavanRestTemplate {
    private static NortavanRestTemplate restTemplate;
    private String hostName;
    private int portNo;
    private String userName;
    private String password;

    private NortavanRestTemplate() {

    }

    public static NortavanRestTemplate getInstance(String userName, String password) {
        if (restTemplate == null) {
            restTemplate = new NortavanRestTemplate();
        }
        // Credentials are overwritten on every call, so the values from the most recent caller
        // apply to every template built afterwards.
        restTemplate.password = password;
        restTemplate.userName = userName;
        return restTemplate;
    }

    /**
     * Leaves any stored credentials untouched; if none were ever set they stay null and
     * makeRequest skips authentication.
     */
    public static NortavanRestTemplate getInstance() {
        if (restTemplate == null) {
            restTemplate = new NortavanRestTemplate();
        }
        return restTemplate;
    }


    /**
     * Must run before getRestTemplate for the AuthScope to use real values; otherwise hostName is
     * null and portNo is 0 when credentials are registered.
     */
    public void init(String hostName, int portNo) {
        this.hostName = hostName;
        this.portNo = portNo;
    }

    /**
     * Pass file as true to also register FormHttpMessageConverter, which multipart file uploads
     * need.
     */
    public RestTemplate getRestTemplate(Context mcContext, boolean file) {
        return makeRequest(mcContext, file);
    }

    public RestTemplate getRestTemplate(Context mcContext) {
        return makeRequest(mcContext, false);
    }

    private RestTemplate makeRequest(Context mcContext, boolean file) {
        RestTemplate template = new RestTemplate();
        // Every 4xx or 5xx response from this template is turned into an exception by this handler
        // instead of being returned.
        template.setErrorHandler(new CustomResponseErrorHandeler());
        HttpComponentsClientHttpRequestFactory httpRequestFactory = new HttpComponentsClientHttpRequestFactory();
        template.setRequestFactory(httpRequestFactory);
        // Converters are appended to the end of the template's existing list rather than replacing
        // it.
        if (file) {
            // Add the form message converter for file uploads
            template.getMessageConverters().add(new FormHttpMessageConverter());
        }
        // Add the Jackson message converter
        template.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
        template.getMessageConverters().add(new StringHttpMessageConverter());


        if (userName != null && password != null) {
            // This cast holds because the factory installed a few lines above is a
            // HttpComponentsClientHttpRequestFactory.
            HttpComponentsClientHttpRequestFactory requestFactory = (HttpComponentsClientHttpRequestFactory) template.getRequestFactory();

            // The cast assumes the factory's client is a DefaultHttpClient; its credentials
            // provider then answers auth challenges from hostName and portNo in any realm.
            DefaultHttpClient httpClient= (DefaultHttpClient) requestFactory.getHttpClient();
            httpClient.getCredentialsProvider().setCredentials(
                    new AuthScope(hostName, portNo, AuthScope.ANY_REALM),
                    new UsernamePasswordCredentials(userName, password));
        }
        return template;

    }

    /**
     * Replaces any interceptors already on the template with a single one. That interceptor adds a
     * Basic header to every request, Base64-encoding the credential string (for example
     * "user:pass") from its platform-default-charset bytes.
     */
    public static void setHeaderForLocal(RestTemplate restTemplate, final String credential) {
        restTemplate.setInterceptors(Collections.<ClientHttpRequestInterceptor>singletonList(new ClientHttpRequestInterceptor() {

            @Override
            public ClientHttpResponse intercept(HttpRequest request, byte[] bytes, ClientHttpRequestExecution clientHttpRequestExecution) throws IOException {
                // add, not set, so an Authorization header already on the request stays and this
                // one is added alongside it.
                request.getHeaders()
                        .add("Authorization", "Basic " + Base64.encodeBytes(credential.getBytes()));
                return clientHttpRequestExecution.execute(request, bytes);
            }

        }));
    }

    /**
     * Gives a body-less request entity that only carries the Bearer token header; mcContext is not
     * read.
     */
    public HttpEntity getEntity(Context mcContext, String token) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Authorization", "Bearer " + token);
        HttpEntity<Object> entity = new HttpEntity<Object>(headers);
        return entity;
    }

    /**
     * Same Bearer header, but with object as the request body, for POST or PUT calls.
     */
    public HttpEntity<Object> getEntity(Context mcContext,  String token, Object object) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Authorization", "Bearer " + token);
        HttpEntity<Object> entity = new HttpEntity<Object>(object, headers);
        return entity;
    }

}
