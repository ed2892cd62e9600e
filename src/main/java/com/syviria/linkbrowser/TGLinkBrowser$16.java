/*
 * Saves the current graph to a file picked in a save dialog; cancelling does nothing.
 */
package com.syviria.linkbrowser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class TGLinkBrowser$16 implements ActionListener
{
  final JFileChooser chooser;
  final TGLinkBrowser browser;

  
   TGLinkBrowser$16( JFileChooser fileChooser, TGLinkBrowser owner )
  {
    browser = owner;
    
    chooser = fileChooser;
  }
  
  public void actionPerformed( ActionEvent ae )
  {
    
          int returnVal = chooser.showSaveDialog(browser);
          if(returnVal == JFileChooser.APPROVE_OPTION) {
             
              File saveFile = chooser.getSelectedFile();
              // The parameters are rebuilt from the browser on every save and set before write is
              // called.
              browser.xmlio.setParameterHash(browser.createParameterHash()); 
              // An existing file is overwritten; an error is shown to the user.
              try (FileOutputStream saveFileStream = new FileOutputStream(saveFile)) {
                // The stream is closed even when write throws, and a failure to open the file
                // reaches the same handler, so both cases print the trace and show the dialog.
                browser.xmlio.write(saveFileStream); 
              } catch(Exception e) { 
                e.printStackTrace();
                JOptionPane.showMessageDialog(browser, "Could not save: " + e.getMessage());
              }
            
          }

          
      
      
  }
  
}
