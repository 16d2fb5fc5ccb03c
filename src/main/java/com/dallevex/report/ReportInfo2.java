package com.dallevex.report;

/**
 * A report the network SDK keeps by the md5 of its content while it checks how often it was sent.
 */
public class ReportInfo2 {
}
