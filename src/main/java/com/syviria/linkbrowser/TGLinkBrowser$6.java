/*
 * Reloads the graph when a links item (Full, Internal or Actif) is chosen. It stores the links
 * type on the browser and picks the XML file from it and the current pertinence type. Each branch
 * then clears the panel and reads the file against the applet's document base. When an initial
 * node name is set, it passes a thread object in place of the exact-graph restorer.
 */
package com.syviria.linkbrowser;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;

class TGLinkBrowser$6 implements ItemListener
{
  
   final TGLinkBrowser browser;

	 TGLinkBrowser$6( TGLinkBrowser owner )
  {
    browser = owner;
  }
  
  public void itemStateChanged(ItemEvent ie) {
	
		if( ie.getItem() == "Full links" )
			{
				browser.linksType = "full";
				// Full links use a single file whatever the pertinence type.
				browser.xmlFileName = browser.xmlFileName_2;
					
					browser.documentBase = browser.enclosingApplet.getDocumentBase(); 
					try{ 
						// Clearing first means a failed read leaves an empty panel; the error is
						// only printed.
						browser.tgPanel.clearAll();  
						if (browser.initialNodeName == null) { 
							browser.xmlio.read(new URL(browser.documentBase,browser.xmlFileName), new TGLinkBrowser.RestoreExactGraph(browser)); 
						} 
						else { 
							 browser.xmlio.read(new URL(browser.documentBase,browser.xmlFileName), new TGLinkBrowser$7(this));  
						}   
					} catch(Exception e) { 
					   e.printStackTrace();
			  	}  
			}
		if( ie.getItem() == "Internal links" )
			{
				browser.linksType = "intern";

				// Internal files follow the pertinence: size gives 1, count 3 and modif 4, and an
				// unset or other pertinence falls back to 1, matching the pertinence listener's
				// choices.
				if( browser.pertinenceType == "size" ) 
						browser.xmlFileName = browser.xmlFileName_1;		
				else if( browser.pertinenceType == "count" ) 
						browser.xmlFileName = browser.xmlFileName_3;
				else if( browser.pertinenceType == "modif" ) 
						browser.xmlFileName = browser.xmlFileName_4;
				else
						browser.xmlFileName = browser.xmlFileName_1;
					
					browser.documentBase = browser.enclosingApplet.getDocumentBase(); 
					try{ 
						browser.tgPanel.clearAll();  
						if (browser.initialNodeName == null) { 
							browser.xmlio.read(new URL(browser.documentBase,browser.xmlFileName), new TGLinkBrowser.RestoreExactGraph(browser)); 
						} 
						else { 
							 browser.xmlio.read(new URL(browser.documentBase,browser.xmlFileName), new TGLinkBrowser$8(this));  
						}   
					} catch(Exception e) { 
					   e.printStackTrace();
			  	}  
			}     
		if( ie.getItem() == "Actif links" )
			{
				browser.linksType = "actif";
				// Actif files are 5, 6 and 7 in the same order, with 5 as the fallback; for
				// example, count with actif loads xmlFileName_6.
				if( browser.pertinenceType == "size" ) 
						browser.xmlFileName = browser.xmlFileName_5;		
				else if( browser.pertinenceType == "count" ) 
						browser.xmlFileName = browser.xmlFileName_6;
				else if( browser.pertinenceType == "modif" ) 
						browser.xmlFileName = browser.xmlFileName_7;
				else
						browser.xmlFileName = browser.xmlFileName_5;
			
					
					browser.documentBase = browser.enclosingApplet.getDocumentBase(); 
					try{ 
						browser.tgPanel.clearAll();  
						if (browser.initialNodeName == null) { 
							browser.xmlio.read(new URL(browser.documentBase,browser.xmlFileName), new TGLinkBrowser.RestoreExactGraph(browser)); 
						} 
						else { 
							 browser.xmlio.read(new URL(browser.documentBase,browser.xmlFileName), new TGLinkBrowser$9(this));  
						}   
					} catch(Exception e) { 
					   e.printStackTrace();
			  	}  
			}
  }
}
