// Stand-in for the ad SDK (com.kwad.sdk)'s ad data model (com.kwad.sdk.core.response.model.AdInfo): the parts the ad details read.
package com.kwad.sdk.core.response.model;

import java.util.List;

public class AdInfo {
    public AdBaseInfo adBaseInfo;
    public AdMaterialInfo adMaterialInfo;
    public AdConversionInfo adConversionInfo;
    public AdvertiserInfo advertiserInfo;
    public DownloadSafeInfo downloadSafeInfo;

    public static class AdBaseInfo {
        public String appName;
        public String appPackageName;
        public String corporationName;
        public String appVersion;
        public String productName;
        public String adDescription;
        public String adActionDescription;
    }

    public static class AdMaterialInfo {
        public List<MaterialFeature> materialFeatureList;

        public static class MaterialFeature {
            public String materialUrl;
            public String coverUrl;
            public int width;
            public int height;
        }
    }

    public static class AdConversionInfo {
        public String appDownloadUrl;
        public String deeplinkUrl;
        public String h5Url;
    }

    public static class AdvertiserInfo {
        public String portraitUrl;
    }

    public static class DownloadSafeInfo {
        public String autoDownloadUrl;
    }
}
