package unnamed;

import android.os.Build;

import androidx.work.ListenableWorker;

import java.util.concurrent.TimeUnit;

public final class nm extends um {
    public nm(nm.a builder) {
        super(builder.b, builder.c, builder.d);
    }

    public static final class a extends um.a {
        public a(Class<? extends ListenableWorker> cls, long repeatInterval, TimeUnit repeatIntervalUnit, long flexInterval, TimeUnit flexIntervalUnit) {
            super(cls);
            // Both intervals are converted to milliseconds before being passed on, so 15 MINUTES
            // arrives as 900000.
            this.c.e(repeatIntervalUnit.toMillis(repeatInterval), flexIntervalUnit.toMillis(flexInterval));
        }

        @Override
        public nm c() {
            // On API 23 and above, the builder is rejected when flag a or the spec's q flag is set
            // while c.j.h() holds. Below 23 both checks are skipped.
            if (!this.a || Build.VERSION.SDK_INT < 23 || !this.c.j.h()) {
                bp workSpec = this.c;
                if (!workSpec.q || Build.VERSION.SDK_INT < 23 || !workSpec.j.h()) {
                    return new nm(this);
                }
                throw new IllegalArgumentException("Cannot run in foreground with an idle mode constraint");
            }
            throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
        }

        public nm.a h() {
            return this;
        }

        @Override
        public um.a d() {
            h();
            return this;
        }
    }
}
