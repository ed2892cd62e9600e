/*
 * Reloads the graph when a pertinence item (Size, Counter or Modifications) is chosen. It stores
 * the pertinence type on the browser and picks a numbered XML file name from that type and the
 * current links type. It then clears the panel and reads the file against the applet's document
 * base. When an initial node name is set, a thread object is given to the read in place of the
 * exact-graph restorer. The links listener makes the same file choices, so the two tables must
 * stay in step.
 */
package com.syviria.linkbrowser;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;

import javax.swing.JComboBox;

class TGLinkBrowser$10 implements ItemListener
{
  final JComboBox linksFileMenu;
  final TGLinkBrowser browser;

  
   TGLinkBrowser$10( JComboBox menu, TGLinkBrowser owner )
  {
    browser = owner;
	  linksFileMenu = menu;
  }
  
  public void itemStateChanged(ItemEvent ie) {

		if( ie.getItem() == "Size" )
			{
					browser.pertinenceType = "size";
				// Full links have no per-pertinence file here, so the links menu goes back to its
				// first entry and this pertinence's internal-links file is loaded; actif has its
				// own file, so Size with actif loads xmlFileName_5.
				if( browser.linksType == "full" ) 
					{
						linksFileMenu.setSelectedIndex(0);
						browser.xmlFileName = browser.xmlFileName_1;
					}
				else if( browser.linksType == "intern" ) 
					{
						browser.xmlFileName = browser.xmlFileName_1;
					}    
				else if( browser.linksType == "actif" ) 
					{
						browser.xmlFileName = browser.xmlFileName_5;
					}	      
				else 
						browser.xmlFileName = browser.xmlFileName_1;
			
					
					// The base is taken afresh from the applet, replacing any directory base set
					// by the file-open action.
					browser.documentBase = browser.enclosingApplet.getDocumentBase(); 
					try{ 
						// The panel is cleared before the read, so a read that throws leaves it
						// empty and only prints the trace.
						browser.tgPanel.clearAll();  
						if (browser.initialNodeName == null) { 
							browser.xmlio.read(new URL(browser.documentBase,browser.xmlFileName), new TGLinkBrowser.RestoreExactGraph(browser)); 
						} 
						else { 
							 browser.xmlio.read(new URL(browser.documentBase,browser.xmlFileName), new TGLinkBrowser$11(this));  
						}   
					} catch(Exception e) { 
					   e.printStackTrace();
			  	}  
		}
		if( ie.getItem() == "Counter" )
			{
					browser.pertinenceType = "count";
					
				// Counter files: 3 for full, internal and unknown links types, and 6 for actif.
				if( browser.linksType == "full" ) 
					{
						linksFileMenu.setSelectedIndex(0);
						browser.xmlFileName = browser.xmlFileName_3;
					}
				else if( browser.linksType == "intern" ) 
					{
						browser.xmlFileName = browser.xmlFileName_3;
					} 
				else if( browser.linksType == "actif" ) 
					{
						browser.xmlFileName = browser.xmlFileName_6;
					}	        
				else 
						browser.xmlFileName = browser.xmlFileName_3;
			
					
					browser.documentBase = browser.enclosingApplet.getDocumentBase(); 
					try{ 
						browser.tgPanel.clearAll();  
						if (browser.initialNodeName == null) { 
							browser.xmlio.read(new URL(browser.documentBase,browser.xmlFileName), new TGLinkBrowser.RestoreExactGraph(browser)); 
						} 
						else { 
							 browser.xmlio.read(new URL(browser.documentBase,browser.xmlFileName), new TGLinkBrowser$12(this));  
						}   
					} catch(Exception e) { 
					   e.printStackTrace();
			  	}  
			}
		if( ie.getItem() == "Modifications" )
			{
					browser.pertinenceType = "modif";
				if( browser.linksType == "full" ) 
					{
						linksFileMenu.setSelectedIndex(0);
						browser.xmlFileName = browser.xmlFileName_4;
					}
				else if( browser.linksType == "intern" ) 
					{
						browser.xmlFileName = browser.xmlFileName_4;
					}      
				else if( browser.linksType == "actif" ) 
					{
						browser.xmlFileName = browser.xmlFileName_7;
					  } 
				else 
						browser.xmlFileName = browser.xmlFileName_4;
			    
				  
					browser.documentBase = browser.enclosingApplet.getDocumentBase(); 
					try{ 
						browser.tgPanel.clearAll();  
						if (browser.initialNodeName == null) { 
							browser.xmlio.read(new URL(browser.documentBase,browser.xmlFileName), new TGLinkBrowser.RestoreExactGraph(browser)); 
						} 
						else { 
							 browser.xmlio.read(new URL(browser.documentBase,browser.xmlFileName), new TGLinkBrowser$13(this));  
						}   
					} catch(Exception e) { 
					   e.printStackTrace();
			  	}  
			}
  }
}
