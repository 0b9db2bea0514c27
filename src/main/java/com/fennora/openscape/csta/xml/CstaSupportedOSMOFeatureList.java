/*
 * Reads a supportedOSMOFeatureList, ignores unknown elements, and flattens the result into a list
 * of strings through toList. Each feature element is optional and is named after its field,
 * including the capitalised SIPOverDataConnection. An absent element leaves its field null.
 */
package com.fennora.openscape.csta.xml;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

@Root(name = "supportedOSMOFeatureList", strict = false)
public class CstaSupportedOSMOFeatureList
{               
  /**
   * The CstaConverter on each field takes effect only when the Persister is built with an
   * AnnotationStrategy.
   */
  @Convert(CstaConverter.class)
  @Element(required = false)
  String callForwarding;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  String singleStepTransfer;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  String transferOnHold;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  String handoverFrom;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  String SIPOverDataConnection;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  String seamlessHandover;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  String extendedAlerting;
  
  @Convert(CstaConverter.class)
  @Element(required = false)
  String snoozeDND;
  
  /**
   * Adds each non-null feature value in declaration order and skips the null ones. For example, if
   * only singleStepTransfer and snoozeDND are present, the result is a two-element list in that
   * order. With none present, the result is an empty list, never null.
   */
  public List<String> toList()
  {
    List<String> list = new ArrayList<String>();

    if(callForwarding != null)
    list.add(callForwarding);
    
    if(singleStepTransfer != null)
    list.add(singleStepTransfer);
    if(transferOnHold != null)
    list.add(transferOnHold);
    if(handoverFrom != null)
    list.add(handoverFrom);
    if(SIPOverDataConnection != null)
    list.add(SIPOverDataConnection);
    if(seamlessHandover != null)
    list.add(seamlessHandover);
    if(extendedAlerting != null)
    list.add(extendedAlerting);
    if(snoozeDND != null)
    list.add(snoozeDND);
    
    return list;
  }
}
