package shopserver;

class CartApi {

    static void register(ShopServer s) {
    }
}
