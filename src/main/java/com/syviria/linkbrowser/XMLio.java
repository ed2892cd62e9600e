/*
 * Moves a graph between the panel and XML. read parses the whole document and appends its nodes,
 * then its edges, to TGPanel's lists; it then replaces parameterHash with the file's parameter
 * elements, repaints, and runs the callback it was given. write does the reverse, emitting every
 * node, every edge and every entry of parameterHash, so a caller sets the parameters to save
 * before writing. Edges name their endpoints, so they are resolved by node name only once all the
 * nodes are in.
 */
package com.syviria.linkbrowser;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Hashtable;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a graph into the panel and writes it back, as
 * &lt;graph&gt;&lt;node name x y/&gt;&lt;edge from to/&gt;&lt;parameter name value/&gt;&lt;/graph&gt;.
 */
class XMLio
{
  final TGPanel tgPanel;
  /**
   * Only the parameter elements of the latest read, or what setParameterHash installed.
   */
  Hashtable parameterHash = new Hashtable();

  XMLio( TGPanel panel )
  {
    tgPanel = panel;
  }

  void read( URL url, Thread afterRead ) throws Exception
  {
    read( url.openStream(), afterRead );
  }

  void read( String path, Thread afterRead ) throws Exception
  {
    read( new FileInputStream( path ), afterRead );
  }

  /** Fills the panel and keeps the file's parameters, then runs afterRead in this thread. */
  void read( InputStream in, Thread afterRead ) throws Exception
  {
    Element graph;
    // Try-with-resources on the existing stream closes it after parsing, including when parsing
    // fails.
    try( in ) {
      graph = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( in ).getDocumentElement();
    }
    NodeList list = graph.getElementsByTagName( "node" );
    for( int i = 0; i < list.getLength(); i++ ) {
      Element e = (Element)list.item( i );
      // getAttribute returns an empty string for an absent attribute, which Integer.parseInt
      // rejects with NumberFormatException.
      tgPanel.nodes.add( new Node( e.getAttribute( "name" ), Integer.parseInt( e.getAttribute( "x" ) ),
                                   Integer.parseInt( e.getAttribute( "y" ) ) ) );
    }
    list = graph.getElementsByTagName( "edge" );
    for( int i = 0; i < list.getLength(); i++ ) {
      Element e = (Element)list.item( i );
      tgPanel.edges.add( new Edge( tgPanel.findNode( e.getAttribute( "from" ) ), tgPanel.findNode( e.getAttribute( "to" ) ) ) );
    }
    // A fresh table, so parameters from an earlier file don't carry over into this one.
    parameterHash = new Hashtable();
    list = graph.getElementsByTagName( "parameter" );
    for( int i = 0; i < list.getLength(); i++ ) {
      Element e = (Element)list.item( i );
      parameterHash.put( e.getAttribute( "name" ), e.getAttribute( "value" ) );
    }
    tgPanel.repaint();
    // Calling run directly, rather than start, runs the callback on this thread after the panel is
    // filled.
    afterRead.run();
  }

  void setParameterHash( Hashtable parameters )
  {
    parameterHash = parameters;
  }

  Hashtable getParameterHash()
  {
    return parameterHash;
  }

  /** Writes every node at its current place, every edge and the parameters. */
  void write( OutputStream out ) throws Exception
  {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element graph = doc.createElement( "graph" );
    doc.appendChild( graph );
    for( Node n : tgPanel.nodes )
      add( graph, "node", "name", n.name, "x", "" + n.x, "y", "" + n.y );
    for( Edge e : tgPanel.edges )
      add( graph, "edge", "from", e.from.name, "to", e.to.name );
    for( Object o : parameterHash.entrySet() ) {
      Map.Entry p = (Map.Entry)o;
      add( graph, "parameter", "name", p.getKey().toString(), "value", p.getValue().toString() );
    }
    // A default Transformer copies the DOM to the stream unchanged.
    TransformerFactory.newInstance().newTransformer().transform( new DOMSource( doc ), new StreamResult( out ) );
  }

  private static void add( Element parent, String tag, String... attributes )
  {
    Element e = parent.getOwnerDocument().createElement( tag );
    // Attributes come in name/value pairs, so an odd count runs past the end of the array.
    for( int i = 0; i < attributes.length; i += 2 ) e.setAttribute( attributes[i], attributes[i + 1] );
    parent.appendChild( e );
  }
}
