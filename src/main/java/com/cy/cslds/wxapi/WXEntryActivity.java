/*
 * WeChat callback activity whose handling is all inherited from the SDK's entry activity.
 */
package com.cy.cslds.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

public class WXEntryActivity extends QGWXEntryActivity {
}
