/*
 * Hooks the metrics pipeline into the app: init hands k.a three objects in order, namely one
 * returning the application and its context, a Logger, and a converter that rewrites each incoming
 * record as a MetricDetail. onStart and onStop do nothing.
 */
package com.dallevex.wolf.log;

import android.app.Application;
import android.content.Context;

import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.wolf.WolfApplication;

import java.util.ArrayList;

public class MetricReporter {

    public void init() {
        initApplication();
        com.dallevex.mtp.a.k.a(new Logger());
        initMetrics();
    }

    private void initApplication() {
        com.dallevex.mtp.a.k.a(new com.dallevex.mtp.a.a_2() {
            @Override
            public Application a() {
                // The context is cast to Application, so it must be the application context.
                return (Application) WolfApplication.getContext();
            }

            @Override
            public Context b() {
                return WolfApplication.getContext();
            }
        });
    }

    private void initMetrics() {
        // Copies the entries of hyRouter.b and hyRouter.d into Dimension lists and those of
        // hyRouter.c into a Field list, keeping their order and using each entry's a and b as its
        // two values. It then passes hyRouter.a, hyRouter.e and the three lists to the monitor as
        // one MetricDetail. Fresh lists are built on every call.
        com.dallevex.mtp.a.k.a(new com.dallevex.mtp.a.l() {
            @Override
            public void a(com.dallevex.a.a_2 hyRouter) {
                ArrayList<Dimension> dimensions = new ArrayList<>();
                ArrayList<Field> fields = new ArrayList<>();
                ArrayList<Dimension> extraDimensions = new ArrayList<>();
                for (com.dallevex.a.a_2.a_3 dimension : hyRouter.b) {
                    dimensions.add(new Dimension(dimension.a,dimension.b));
                }
                for (com.dallevex.a.a_2.b field : hyRouter.c) {
                    fields.add(new Field(field.a,field.b));
                }
                for (com.dallevex.a.a_2.a_3 dimension : hyRouter.d) {
                    extraDimensions.add(new Dimension(dimension.a,dimension.b));
                }
                com.duowan.monitor.a_2.a(new MetricDetail(hyRouter.a,hyRouter.e,dimensions,fields,extraDimensions));
            }
        });
    }

    public void onStart() {

    }

    public void onStop() {

    }
}
