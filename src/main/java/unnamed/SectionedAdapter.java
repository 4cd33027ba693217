/*
 * Lets a decoration ask an item's view type by position, and whether that type opens a new
 * section.
 */
package unnamed;

/**
 * An adapter whose items fall into sections: DividerItemDecoration adds extra space before an
 * item whose view type starts a section.
 */
public interface SectionedAdapter {
    int itemTypeAt(int position);

    boolean startsSection(int itemType);
}
