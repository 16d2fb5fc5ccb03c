/*
 * A page registered by identifier that receives Dart's page calls.
 */
package com.dallevex.hybrid.flutter.page.invoke;

/**
 * A shown page that Dart can call by its identifier.
 */
public interface IFlutterPageController {

    String getIdentifier();

    void invoke(PageInvokeArgument argument);
}
