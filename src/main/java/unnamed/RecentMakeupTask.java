/*
 * Saves the finished photo and updates a queue of at most ten recent looks. SaveTask runs in the
 * background: it writes the share bitmap as a JPEG and registers it with the media store. It then
 * writes a share copy capped at 1280 px. For a photo with exactly one face, it crops a 180×180
 * face thumbnail and stores the current look, or moves an existing look to the newest position.
 * ConfigHelper turns the material ids held by MakeupSession into the part configs saved with a new
 * look. All state is shared through singleton holders: BitmapHolder, FaceStore, MakeupSession and
 * RecentQueue.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.landafen.library.util.file.FileUtils;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.RecentMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class RecentMakeupTask extends BasePresenter<SaveImageView> {
	public static final class SaveTask extends BaseTask {
		/**
		 * When false, doInBackground does nothing and reports success.
		 */
		public boolean shouldSave;

		/**
		 * 保存图片，并更新最近妆容
		 * @param callback 回调
		 */
		public SaveTask(SaveImageView callback, boolean shouldSave) {
			super(callback);
			this.shouldSave = shouldSave;
		}

		@Override
		public final Object doInBackground(Object[] params) {
			// ret starts true so that a skipped save counts as success. It is set false before the
			// save so that an exception there yields false.
			boolean ret = true;
			if(shouldSave) {
				Bitmap shareBitmap = BitmapHolder.Holder.INSTANCE.shareBitmap;
				if (BitmapUtils.isValid(shareBitmap)) {
					String path = MakeupHelper.getPicSavePath();
					FileUtils.makeDirs(path);
					// The save path is the picture directory, which is created first, followed by
					// the file name from ShareImagePaths.
					path += ShareImagePaths.getSaveImagePath();
					ret = false;
					try {
						ret = BitmapUtils.save(shareBitmap, path, Bitmap.CompressFormat.JPEG);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Media registration, the share copy and the recent-look update all run only
					// after the main save succeeded.
					if (ret) {
						MakeupUtils2.scanMediaFile(path, App.instance);
						MakeupUtils2.insertImage(path, App.instance);
						String sharePaths = ShareImagePaths.SHARE_DIR;
						// Existing files in SHARE_DIR are deleted before the new share image is
						// named and written there.
						FileUtils.deleteFiles(new File(sharePaths), false);
						SavePathProvider.prepare(sharePaths);
						sharePaths += "/" + SavePathProvider.nextName() + "_share.jpg";
						int width = shareBitmap.getWidth();
						int height = shareBitmap.getHeight();
						// The longer side is scaled down to 1280 and the aspect ratio is kept. For
						// example, 2560×1920 uses 0.5 and gives 1280×960, and 1000×2000 uses 0.64
						// and gives 640×1280. Smaller images are copied unchanged.
						if (width > 1280 || height > 1280) {
							float scale = width > height ? 1280f / (float) width : 1280f / (float) height;
							Bitmap shareBitmapNew = BitmapUtils.scale(shareBitmap, scale, false);
							if (BitmapUtils.isValid(shareBitmapNew)) {
								BitmapUtils.save(shareBitmapNew, sharePaths, Bitmap.CompressFormat.JPEG);
							}
						} else {
							try {
								FileUtils.copy(path, sharePaths);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						String thumbPath = null;
						final FaceStore faceTracker = FaceStore.Holder.instance;
						int count = faceTracker.getFaceCount();
						// The recent look is touched only when exactly one face is tracked. With
						// zero or several faces, only the photo files are written.
						if (count == 1) {
							RecentMakeupConcrete old = MakeupSession.Holder.INSTANCE.recentConcrete;
							// A null recentConcrete means this look has not been stored yet, so a
							// new entry is built. Otherwise the stored entry is moved in the
							// queue.
							if (old == null) {
								Bitmap filterBitmap = BitmapHolder.Holder.INSTANCE.resultBitmap;
								if (BitmapUtils.isValid(filterBitmap)) {
									RectF faceRect = faceTracker.getFaceRect(0);
									final int filterBitmapWidth = filterBitmap.getWidth();
									final int filterBitmapHeight = filterBitmap.getHeight();
									// The face rect is in fractions of the bitmap size, so it is
									// multiplied by the pixel size. The guard below keeps the
									// division at the scale step from seeing zero.
									final float faceWidth = filterBitmapWidth * faceRect.width();
									if (faceWidth <= 0 || filterBitmapHeight <= 0) {
										thumbPath = null;
									} else {
										final float faceCenterX = faceRect.centerX();
										final float faceCenterY = faceRect.centerY();
										final int thumbWidth = 180;
										final int thumbHeight = 180;
										Bitmap bitmap = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_4444);
										Canvas canvas = new Canvas(bitmap);
										Matrix matrix = new Matrix();
										// This moves the face center to the thumbnail center (90,
										// 90). For a 1000×800 bitmap with a face center of (0.5,
										// 0.4), the shift is (-410, -230).
										matrix.postTranslate(thumbWidth / 2 - faceCenterX * filterBitmapWidth,
												thumbHeight / 2 - faceCenterY * filterBitmapHeight);
										// The scale makes the face 80 px wide: a 200 px face gives
										// 0.4. If the scaled bitmap would be narrower or shorter
										// than 180 px, the larger of 180/width and 180/height is
										// used instead so that it still covers the thumbnail. For
										// example, 300×200 with a 150 px face would give 160×107,
										// so 0.9 is used.
										float scale = 80f / faceWidth;
										if (scale * filterBitmapWidth < thumbWidth || scale * filterBitmapHeight < thumbHeight) {
											float scaleWidth = 1.f * thumbWidth / filterBitmapWidth;
											float scaleHeight = 1.f * thumbHeight / filterBitmapHeight;
											scale = Math.max(scaleWidth, scaleHeight);
										}
										// Scaling about the thumbnail center keeps the face where
										// the translation put it.
										matrix.postScale(scale, scale, thumbWidth / 2, thumbHeight / 2);
										RectF dstRect = new RectF(0, 0, filterBitmapWidth, filterBitmapHeight);
										// Mapping the full bitmap bounds shows where the image
										// lands inside the 180×180 canvas.
										matrix.mapRect(dstRect);
										// Each branch shifts the image so that no edge sits inside
										// the canvas. A left or top edge above zero is pulled back
										// to 0, and a right or bottom edge below 180 is pushed out
										// to 180. This leaves no empty band, because the scale
										// already covers the canvas.
										if (dstRect.left > 0) {
											if (dstRect.top > 0) {
												matrix.postTranslate(-dstRect.left, -dstRect.top);
											} else {
												if (dstRect.bottom < thumbHeight) {
													matrix.postTranslate(-dstRect.left, thumbHeight - dstRect.bottom);
												} else {
													matrix.postTranslate(-dstRect.left, 0);
												}
											}
										} else {
											if (dstRect.right < thumbWidth) {
												if (dstRect.top > 0) {
													matrix.postTranslate(thumbWidth - dstRect.right, -dstRect.top);
												} else {
													if (dstRect.bottom < thumbHeight) {
														matrix.postTranslate(thumbWidth - dstRect.right, thumbHeight - dstRect.bottom);
													} else {
														matrix.postTranslate(thumbWidth - dstRect.right, 0);
													}
												}
											} else {
												if (dstRect.top > 0) {
													matrix.postTranslate(0, -dstRect.top);
												} else {
													if (dstRect.bottom < thumbHeight) {
														matrix.postTranslate(0, thumbHeight - dstRect.bottom);
													}
												}
											}
										}
										Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
										paint.setAntiAlias(true);
										canvas.drawBitmap(filterBitmap, matrix, paint);
										// The thumbnail name carries the current time in
										// milliseconds.
										thumbPath = MakeupPaths.recentThumbDir
												+ "/Recent_thumb_" + System.currentTimeMillis() + ".jpg";
										FileUtils.createFile(thumbPath);
										try {
											// A failed save or an exception leaves thumbPath null,
											// which blocks the new entry below. The thumbnail
											// bitmap is recycled in every case.
											if (!BitmapUtils.save(bitmap, thumbPath, Bitmap.CompressFormat.JPEG)) {
												thumbPath = null;
											}
										} catch (Exception e) {
											e.printStackTrace();
											thumbPath = null;
										}
										BitmapUtils.recycle(bitmap);
									}
								}
								if (!TextUtils.isEmpty(thumbPath)) {
									ConfigHelper configHelper = new ConfigHelper();
									RecentMakeupConcrete concrete;
									synchronized (configHelper) {
										String concreteId = UUID.randomUUID().toString();
										List configs = configHelper.buildConfigs(concreteId);
										// With no part configs, no entry is created and the
										// session's recentConcrete is set to null at the end.
										if (CommonUtils.isNullOrEmpty(configs)) {
											concrete = null;
										} else {
											concrete = new RecentMakeupConcrete();
											concrete.setConcreteId(concreteId);
											DownloadStateUtil.setState(concrete, DownloadState.FINISH);
											concrete.setInsertOrder(System.currentTimeMillis());
											concrete.setThumbnail(thumbPath);
											// The look is flagged as half-face when the material
											// id for -5 equals 1.
											concrete.setIsHalfFace(MakeupSession.Holder.INSTANCE.getMaterialId(-5) == 1L);
											RecentQueue queue = RecentQueue.Holder.INSTANCE;
											int size = queue.queue.size();
											// Below ten entries, the name is the 1-based position
											// as two digits: a size of 0 gives "01" and a size of
											// 9 gives "10".
											if (size < 10) {
												// 名称为两位序号
												int index = size + 1;
												concrete.setName(index < 10 ? "0" + index : String.valueOf(index));
												queue.add(concrete);
											} else {
												// 队列已满时替换最早的一项
												RecentMakeupConcrete oldest = queue.queue.poll();
												if (oldest != null) {
													concrete.setName(oldest.getName());
													synchronized (DownloadRecorder.class) {
														DatabaseManager.getDaoSession().delete(oldest);
													}
													queue.add(concrete);
													DownloadRecorder.record(concrete);
												}
											}
											DownloadRecorder.record(concrete);
											// The part configs are stored under the same concrete
											// id as the entry, and a preference records that a
											// recent look exists.
											ConcreteConfigStore.saveConfigs(concreteId, configs);
											CameraPrefs.putBoolean("THEME_MAKEUP", "HAS_RECENT_MAKEUP", true);
										}
									}
									// Storing the entry in the session makes a later save of the
									// same look take the branch below, rather than creating a
									// duplicate.
									MakeupSession.Holder.INSTANCE.recentConcrete = concrete;
								}
							} else {
								RecentQueue queue = RecentQueue.Holder.INSTANCE;
								// If the look is still queued, it is removed and re-added with a
								// fresh insert time, which moves it to the newest position without
								// changing its name.
								if (queue.queue.contains(old)) {
									queue.queue.remove(old);
									old.setInsertOrder(System.currentTimeMillis());
									RecentQueue.Holder.INSTANCE.add(old);
									DownloadRecorder.record(old);
								} else {
									// If the look is no longer queued, the head of the queue is
									// evicted and deleted, and the look takes its name. With an
									// empty queue, poll returns null and nothing changes.
									RecentMakeupConcrete temp = queue.queue.poll();
									if (temp != null) {
										old.setName(temp.getName());
										old.setInsertOrder(System.currentTimeMillis());
										try {
											synchronized (DownloadRecorder.class) {
												DatabaseManager.getDaoSession().delete(temp);
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
										RecentQueue.Holder.INSTANCE.add(old);
										DownloadRecorder.record(old);
									}
								}
							}
						}

						Bitmap bitmap = BitmapHolder.Holder.INSTANCE.originalBitmap;
						if (BitmapUtils.isValid(bitmap)) {
							PhotoType2 photoType = PhotoType2.SENIOR;
						}
					}
				} else {
					ret = false;
				}
			}
			return ret;
		}

		@Override
		public final void onPostExecute(Object callback, Object ret) {
			// The callback's onFinished runs whatever the save result was.
			SaveImageView taskCallback = (SaveImageView) callback;
			((Boolean) ret).booleanValue();
			taskCallback.onFinished();
		}
	}

	public RecentMakeupTask() {
		super(new SaveImageView());
	}

	/**
	 * The configurations of the look the session wears now, one a part that has a material: what
	 * a recent look keeps.
	 */
	public static final class ConfigHelper {
        /**
         * Both branches of the type check read the same material id. A non-positive id means the
         * part is unused, so the method returns null. For type 4, the eyebrow-removal flag is true
         * when material 402 is nonzero. For type 2, the mouth type is material 201 truncated to
         * int. Every other type gets false and 0.
         */
        public ThemeMakeupConcreteConfig getConfig(String concreteId, int type) {
            long id = 0;
            if (type != 1101 && type != 1001 && type != 401) {
                id = MakeupSession.Holder.INSTANCE.getMaterialId(type);
            } else {
                id = MakeupSession.Holder.INSTANCE.getMaterialId(type);
            }

            if (id <= 0 && type == 3) {
                id = MakeupSession.Holder.INSTANCE.getMaterialId(type);
            }

            if (id <= 0) {
                return null;
            } else {
                MakeupSession session = MakeupSession.Holder.INSTANCE;
                int filter = session.getLevel(id);
                ThemeMakeupConcreteConfig config = new ThemeMakeupConcreteConfig();
                config.setConcreteId(concreteId);
                config.setPartMaterialId(id);
                config.setFilter(filter);
                config.setRemoveEyebrow((type == 4 ? session.getMaterialId(402, 0L) : 0L) != 0L);
                config.setMouthType((int) (type == 2 ? session.getMaterialId(201, 0L) : 0L));

                return config;
            }
        }

        /**
         * The argument is stored as each config's concrete id. Parts are visited in a fixed order,
         * and an empty list results when no part has a material. Types 401, 1001, 1101 and 3 are
         * read only when types 4, 10, 11 and 601 respectively returned a config.
         */
        public List buildConfigs(String materialId) {
            int partRenderType = 1;
            ArrayList config = new ArrayList();
            ThemeMakeupConcreteConfig browMakeup = this.getConfig(materialId, partRenderType);
            if (browMakeup != null) {
                config.add(browMakeup);
            }

            ThemeMakeupConcreteConfig faceContour = this.getConfig(materialId, 8);
            if (faceContour != null) {
                config.add(faceContour);
            }

            ThemeMakeupConcreteConfig contactLenses = this.getConfig(materialId, 5);
            if (contactLenses != null) {
                config.add(contactLenses);
            }

            ThemeMakeupConcreteConfig whiteTeeth = this.getConfig(materialId, 9);
            if (whiteTeeth != null) {
                config.add(whiteTeeth);
            }

            ThemeMakeupConcreteConfig faceJustifyLeft = this.getConfig(materialId, 6);
            if (faceJustifyLeft != null) {
                config.add(faceJustifyLeft);
            }

            ThemeMakeupConcreteConfig faceJustifyRight = this.getConfig(materialId, 7);
            if (faceJustifyRight != null) {
                config.add(faceJustifyRight);
            }

            // Type 12 is built inline rather than through getConfig, so it gets only the concrete
            // id, material id and level. It never gets eyebrow or mouth fields.
            partRenderType = 12;
            MakeupSession session = MakeupSession.Holder.INSTANCE;
            long id = session.getMaterialId(partRenderType);
            if (id > 0L) {
                int filter = session.getLevel(id);
                ThemeMakeupConcreteConfig filterConfig = new ThemeMakeupConcreteConfig();
                filterConfig.setConcreteId(materialId);
                filterConfig.setPartMaterialId(id);
                filterConfig.setFilter(filter);
                filterConfig.setFilter(filter);
                config.add(filterConfig);
            }

            ThemeMakeupConcreteConfig eyeshadow = this.getConfig(materialId, 2);
            if (eyeshadow != null) {
                config.add(eyeshadow);
            }

            ThemeMakeupConcreteConfig eyeliner = this.getConfig(materialId, 4);
            if(eyeliner != null) {
                config.add(eyeliner);
                ThemeMakeupConcreteConfig eyelid = this.getConfig(materialId, 401);
                if(eyelid != null) {
                    config.add(eyelid);
                }
            }

            ThemeMakeupConcreteConfig eyelid = this.getConfig(materialId, 10);
            ThemeMakeupConcreteConfig eyelash;
            if(eyelid != null) {
                config.add(eyelid);
                eyelash = this.getConfig(materialId, 1001);
                if(eyelash != null) {
                    config.add(eyelash);
                }
            }

            eyelash = this.getConfig(materialId, 11);
            if(eyelash != null) {
                ThemeMakeupConcreteConfig shaderBlush = this.getConfig(materialId, 1101);
                config.add(eyelash);
                if(shaderBlush != null) {
                    config.add(shaderBlush);
                }
            }

            ThemeMakeupConcreteConfig shaderBlush = this.getConfig(materialId, 601);
            if(shaderBlush != null) {
                config.add(shaderBlush);
                ThemeMakeupConcreteConfig highlight = this.getConfig(materialId, 3);
                if(highlight != null) {
                    config.add(highlight);
                }
            }

            ThemeMakeupConcreteConfig noseShadow = this.getConfig(materialId, 13);
            if(noseShadow != null) {
                config.add(noseShadow);
            }

            ThemeMakeupConcreteConfig foreheadShadow = this.getConfig(materialId, 14);
            if(foreheadShadow != null) {
                config.add(foreheadShadow);
            }

            ThemeMakeupConcreteConfig lightSpots = this.getConfig(materialId, 17);
            if(lightSpots != null) {
                config.add(lightSpots);
            }

            return config;
        }
	}
}
