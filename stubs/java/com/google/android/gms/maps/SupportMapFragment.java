// Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Maps Android API) on the support
// library Fragment. Its view draws the map's markers around the camera target (Web Mercator at the camera
// zoom) on a plain background, with the info window of the marker that shows one. getMapAsync hands the
// map to the callback on the main thread.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // If the fragment has no context when the posted task runs, this stub drops the
            // callback for good, whereas the real fragment keeps it until the map is ready.
            if (getContext() != null) callback.onMapReady(getMap(getContext()));
        });
    }

    private GoogleMap getMap(Context context) {
        if (map == null) map = new GoogleMap(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return map;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView view = new MapView(inflater.getContext(), getMap(inflater.getContext()));
        getMap(inflater.getContext()).attachView(view);
        return view;
    }

    private static final class MapView extends View {
        private final GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            setBackgroundColor(Color.rgb(0xE8, 0xE4, 0xD8));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            LatLng target = map.getCameraPosition().target;
            double scale = 256 * Math.pow(2, map.getCameraPosition().zoom);
            double cx = mercatorX(target) * scale;
            double cy = mercatorY(target) * scale;
            float radius = 10 * getResources().getDisplayMetrics().density;
            paint.setColor(Color.rgb(0xD9, 0x30, 0x25));
            for (Marker marker : map.getMarkers()) {
                if (marker.getPosition() == null) continue;
                // Positions are not wrapped across the 180th meridian, so a marker just across it
                // from the camera target lands almost a full world width away, unlike on the real
                // map.
                float x = (float) (getWidth() / 2.0 + mercatorX(marker.getPosition()) * scale - cx);
                float y = (float) (getHeight() / 2.0 + mercatorY(marker.getPosition()) * scale - cy);
                canvas.drawCircle(x, y - radius, radius, paint);
                View window = map.getInfoWindowMarker() == marker ? map.getInfoWindowView() : null;
                if (window != null) drawInfoWindow(canvas, window, x, y - 2 * radius);
            }
        }

        private void drawInfoWindow(Canvas canvas, View window, float x, float bottom) {
            int spec = MeasureSpec.makeMeasureSpec(getWidth() > 0 ? getWidth() : 1, MeasureSpec.AT_MOST);
            window.measure(spec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            canvas.save();
            canvas.translate(x - window.getMeasuredWidth() / 2f, bottom - window.getMeasuredHeight());
            window.draw(canvas);
            canvas.restore();
        }

        private static double mercatorX(LatLng p) {
            return (p.longitude + 180.0) / 360.0;
        }

        private static double mercatorY(LatLng p) {
            double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, p.latitude))));
            return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
        }
    }
}
