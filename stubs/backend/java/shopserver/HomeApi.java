package shopserver;

class HomeApi {

    static void register(ShopServer s) {
    }
}
