/*
 * Stand-in for the "sakura" bottom menu library (sakura.bottommenulibrary.bottompopfragmentmenu),
 * which no registry here serves. Only the members the app calls.
 */
package sakura.bottommenulibrary.bottompopfragmentmenu;

/**
 * One entry of a bottom menu: its text.
 */
public class MenuItem {
    private final String text;

    public MenuItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
