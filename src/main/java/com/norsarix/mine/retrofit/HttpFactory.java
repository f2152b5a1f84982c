package com.norsarix.mine.retrofit;

/**
 * The order requests go through the same signed-in Retrofit as the login module's posts.
 */
public class HttpFactory {
    private static final HttpFactory INSTANCE = new HttpFactory();

    public static HttpFactory getInstance() {
        return INSTANCE;
    }

    public com.norsarix.login.retrofit.HttpFactory.Http factory(HttpType type) {
        return com.norsarix.login.retrofit.HttpFactory.getInstance()
                .factory(com.norsarix.login.retrofit.HttpType.LOGINTYPEPOST);
    }
}
