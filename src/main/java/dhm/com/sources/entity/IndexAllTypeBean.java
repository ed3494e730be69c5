package dhm.com.sources.entity;

/**
 * Holder of the main screen's category items (name and image resource).
 */
public class IndexAllTypeBean {
    public static class TypeListBean {
        private String name;
        private int img;

        public TypeListBean(String name, int img) {
            this.name = name;
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public int getImg() {
            return img;
        }
    }
}
