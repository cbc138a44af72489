package app.ads;

/**
 * The activity's lifecycle and back key, told to the screen it shows.
 */
public interface StateListener {
   void onDestroy();

   void onPause();

   void onResume();

   void onBackKey();
}
