package shopserver;

class GoodsApi {

    static void register(ShopServer s) {
    }
}
