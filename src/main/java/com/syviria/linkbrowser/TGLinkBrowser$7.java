/*
 * Passed to the Full links reload's read; run calls the browser's setLocale with initialNodeName
 * and 1.
 */
package com.syviria.linkbrowser;

class TGLinkBrowser$7 extends Thread
{
	final TGLinkBrowser$6 listener;

	
   TGLinkBrowser$7( TGLinkBrowser$6 owner )
  { 
	  listener = owner;
  }
  
  public void run()
  {
	
	listener.browser.setLocale(listener.browser.initialNodeName,1);
	  
  }
  
}
