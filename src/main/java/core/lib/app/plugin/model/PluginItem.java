package core.lib.app.plugin.model;

/**
 * One entry of the apps tab: what it opens (type), its name and its icon.
 */
public class PluginItem {

    public int type;
    public String name;
    public int iconRes;

    public PluginItem(int type, String name, int iconRes) {
        this.type = type;
        this.name = name;
        this.iconRes = iconRes;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
