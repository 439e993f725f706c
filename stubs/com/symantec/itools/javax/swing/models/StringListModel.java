// Stand-in for the StringListModel of Symantec Visual Cafe's itools library, which no registry
// serves: a DefaultListModel of Strings whose contents are set and read as a String array.
package com.symantec.itools.javax.swing.models;

import javax.swing.DefaultListModel;

public class StringListModel extends DefaultListModel<String> {

  public String[] getItems() {
    String[] items = new String[size()];
    copyInto(items);
    return items;
  }

  public void setItems(String[] items) {
    removeAllElements();
    for (int i = 0; i < items.length; i++)
      addElement(items[i]);
  }
}
