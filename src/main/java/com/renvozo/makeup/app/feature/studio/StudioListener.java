package com.renvozo.makeup.app.feature.studio;

/**
 * Deletion passes baseUrl; sharing passes a file path and a second string.
 */
public interface StudioListener {
  void onDeleteClick(String baseUrl);

  void onShareClick(String pathFile, String s);
}
