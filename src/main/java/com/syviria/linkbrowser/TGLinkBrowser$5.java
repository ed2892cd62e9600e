/*
 * Shows the scroll bar that scrollBarHash maps to the combo's selected item and hides the one
 * shown before.
 */
package com.syviria.linkbrowser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JScrollBar;

class TGLinkBrowser$5 implements ActionListener
{
  final JScrollBar initialSB;
  final JComboBox scrollCombo;
  final TGLinkBrowser browser;

  JScrollBar currentSB;

  
   TGLinkBrowser$5( JScrollBar initialBar, JComboBox combo, TGLinkBrowser owner )
  {
    browser = owner;
    initialSB = initialBar;
	  scrollCombo = combo;
    
    // Starting with the initial bar means the first selection hides it.
    currentSB = initialSB;
  }
  
  public void actionPerformed( ActionEvent ae )
  {
    JScrollBar selectedSB = (JScrollBar)browser.scrollBarHash.get(scrollCombo.getSelectedItem());
    if(currentSB != null) currentSB.setVisible(false);
    if(selectedSB != null) selectedSB.setVisible(true);
    // If the lookup gives null, currentSB becomes null and the next selection hides nothing.
    currentSB = selectedSB;
  }
}
