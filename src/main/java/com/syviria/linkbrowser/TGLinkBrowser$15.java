/*
 * Opens a local graph file chosen in an open dialog. On approval, the current file name and base
 * are pushed onto graphsVisited and the base becomes the file's directory. The panel is then
 * cleared and refilled from the file through the exact-graph restorer.
 */
package com.syviria.linkbrowser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

class TGLinkBrowser$15 implements ActionListener
{
	final JFileChooser chooser;
  final TGLinkBrowser browser;

  
   TGLinkBrowser$15( JFileChooser fileChooser, TGLinkBrowser owner )
  {
    browser = owner;
	  chooser = fileChooser;
  }
  
  public void actionPerformed( ActionEvent ae )
  {
    
          int returnVal = chooser.showOpenDialog(browser);
          if(returnVal == JFileChooser.APPROVE_OPTION) {
              File loadFile = chooser.getSelectedFile();
              // On the first load, when there is no file name yet, no history entry is made.
              if(browser.xmlFileName != null) {
                browser.graphsVisited.push( browser.new UrlAndBase(browser.xmlFileName,browser.documentBase) );
              }
              browser.xmlFileName = loadFile.getName();
              try { 
                // If this conversion fails, the old base is kept while the name already points to
                // the new file.
                browser.documentBase = new File(loadFile.getParent()).toURL();
              }
              catch( Exception e){ 
                e.printStackTrace();
              }      
              browser.tgPanel.clearAll(); 
              try { 
                browser.xmlio.read(loadFile.getAbsolutePath(), new TGLinkBrowser.RestoreExactGraph(browser) ); 
              } 
              catch(Exception e) { 
                e.printStackTrace();
              }
          }
              
      
      
  }
  
}
