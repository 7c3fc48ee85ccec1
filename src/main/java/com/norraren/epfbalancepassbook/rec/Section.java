/*
 * Lets a section return its list of child items of any type C.
 */
package com.norraren.epfbalancepassbook.rec;

import java.util.List;

public interface Section<C> {

    public List<C> getChildItems();
}
