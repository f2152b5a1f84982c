package shopserver;

class MineApi {

    static void register(ShopServer s) {
    }
}
