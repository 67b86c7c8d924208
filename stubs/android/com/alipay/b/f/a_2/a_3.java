/*
 * Stand-in for a listener type of the Alipay SDK (com.alipay.b.f.a_2.a_3), which no registry
 * serves, written from the app's calls: the app's views keep a value of this type (CalendarCard,
 * NavitationLayout) but call nothing on it.
 */
package com.alipay.b.f.a_2;

public interface a_3 {
}
