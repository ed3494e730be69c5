package dhm.com.sources.entity;

/**
 * One entry of the main screen's menu grid.
 */
public class MenuItem {
    private String name;

    public MenuItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
