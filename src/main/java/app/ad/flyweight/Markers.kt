package app.ad.flyweight

/** Kinds of ad sessions. */
interface FullScreenAdCallback

interface SplashAdCallback

interface NativeAdCallback

interface ExpressAdCallback

interface InterstitialAdCapability
