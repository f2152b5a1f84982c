package shopserver;

class OrderApi {

    static void register(ShopServer s) {
    }
}
