package shopserver;

class PayApi {

    static void register(ShopServer s) {
    }
}
