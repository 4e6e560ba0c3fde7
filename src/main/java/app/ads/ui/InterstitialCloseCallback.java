package app.ads.ui;

public class InterstitialCloseCallback extends j.d.b.a.a.k_2 {
   public final InterstitialLoadTask owner;
   public InterstitialCloseCallback(InterstitialLoadTask owner) {
    super();
      this.owner = owner;
   }
   public void b(j.d.b.a.a.a adError) {
   }
   /**
    * Finishes the owner's activity. The other two callbacks do nothing.
    */
   public void a() {
     owner.activity.finish();
   }
   public void c() {
   }
}
