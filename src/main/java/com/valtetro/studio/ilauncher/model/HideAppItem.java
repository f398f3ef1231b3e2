/*
 * Pairs a launcher Item with a Definitions.ItemState. The state can be given directly, or as an
 * int ordinal that the second constructor maps back to an enum constant.
 */
package com.valtetro.studio.ilauncher.model;

import com.valtetro.studio.ilauncher.core.model.Item;
import com.valtetro.studio.ilauncher.core.util.Definitions;

public class HideAppItem {
    private Item item;

    private Definitions.ItemState state;


    public HideAppItem(Item item, Definitions.ItemState state) {
        this.item = item;
        this.state = state;
    }

    /**
     * Compares the int against the ordinals of Hidden and Visible and picks the matching state.
     * Any other value becomes Gone, including out-of-range numbers such as 99 or -1.
     */
    public HideAppItem(Item item, int itemState) {
        this.item = item;
        if (itemState == Definitions.ItemState.Hidden.ordinal()) {
            state = Definitions.ItemState.Hidden;
        } else if(itemState == Definitions.ItemState.Visible.ordinal()) {
            state = Definitions.ItemState.Visible;
        } else {
            state = Definitions.ItemState.Gone;
        }
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public Definitions.ItemState getState() {
        return state;
    }

    public void setState(Definitions.ItemState state) {
        this.state = state;
    }
}
