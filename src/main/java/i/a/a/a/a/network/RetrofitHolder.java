package i.a.a.a.a.network;

import retrofit2.Retrofit;

public class RetrofitHolder {
    /**
     * One static client shared by all callers; stays null until something assigns it.
     */
    public static Retrofit retrofit;

    /**
     * Address of the sticker server; a setting, read when the client is built.
     */
    public static String baseUrl = "https://www.appstudio.example/Stickers/";
}
