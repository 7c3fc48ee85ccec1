/*
 * Pairs a heading text with the ItemObject children shown under it. Both values are stored as
 * given and returned unchanged through Section and getSectionText.
 */
package com.norraren.epfbalancepassbook.rec.ada;

import com.norraren.epfbalancepassbook.Bean.ItemObject;
import com.norraren.epfbalancepassbook.rec.Section;

import java.util.List;

/**
 * Common section object for List Items with Section Header.
 *
 */
public class SectionHeader implements Section<ItemObject> {

    /**
     * Only the reference is stored, so later changes to the caller's list show through
     * getChildItems.
     */
    List<ItemObject> childList;

    String sectionText;

    public SectionHeader(List<ItemObject> childItemList, String sectionText) {
        this.childList = childItemList;
        this.sectionText = sectionText;
    }

    @Override
    public List<ItemObject> getChildItems() {
        return childList;
    }

    public String getSectionText() {
        return sectionText;
    }
}
