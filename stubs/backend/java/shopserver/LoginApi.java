package shopserver;

class LoginApi {

    static void register(ShopServer s) {
    }
}
