package hypertext.framework.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * Static factories for scene2d images and labels. The overloads that take a Stage also add the new
 * actor to it.
 */
public class UIBuilder {
	/**
	 * build an image
	 * 
	 * @param region
	 *            texture
	 * @param x
	 *            position
	 * @param y
	 *            position
	 */
	public static Image buildImage(TextureRegion region, float x, float y) {
		Image img = new Image(region);
		img.setPosition(x, y);
		img.setSize(img.getWidth(), img.getHeight());
		// Centring the origin makes rotate and scale actions pivot around the image's middle.
		img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		return img;
	}

	public static Image buildFillParentImage(TextureRegion region) {
		Image img = new Image(region);
		// The image sizes itself to its parent during layout, which overrides any size or position
		// set directly.
		img.setFillParent(true);
		return img;
	}

	/**
	 * build an image
	 * 
	 * @param region
	 *            image texture
	 * @param x
	 *            position
	 * @param y
	 *            position
	 * @param w
	 *            width
	 * @param h
	 *            height
	 * @return an object of image
	 */
	public static Image buildImage(TextureRegion region, float x, float y,
			float w, float h) {
		Image img = new Image(region);
		img.setPosition(x, y);
		img.setSize(w, h);
		// The origin comes from the given size. For example, 200x100 pivots at (100, 50).
		img.setOrigin(w / 2, h / 2);
		return img;
	}

	/**
	 * build an image to stage
	 * 
	 * @param stage
	 *            stage object
	 * @param region
	 *            image texture
	 * @param x
	 *            position
	 * @param y
	 *            position
	 * @param w
	 *            width
	 * @param h
	 *            height
	 * @return an object of image
	 */
	public static Image buildImage(Stage stage, TextureRegion region, float x,
			float y, float w, float h) {
		Image img = buildImage(region, x, y, w, h);
		// The image is already on the stage root when it is returned.
		stage.addActor(img);
		return img;
	}

	/**
	 * build an image to stage
	 * 
	 * @param stage
	 *            stage object
	 * @param region
	 *            image texture
	 * @param x
	 *            position
	 * @param y
	 *            position
	 * @return an object of image
	 */
	public static Image buildImage(Stage stage, TextureRegion region, float x,
			float y) {
		Image img = buildImage(region, x, y);
		stage.addActor(img);
		return img;
	}

	/**
	 * build image with fade-in action
	 */
	public static Image buildImageFadeIn(Stage stage, TextureRegion region,
			float x, float y) {
		Image img = buildImage(region, x, y);
		// Alpha starts at zero so the fade runs from invisible to fully opaque over 0.3 s.
		img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.0f);
		img.addAction(Actions.sequence(Actions.fadeIn(0.3f)));
		stage.addActor(img);
		return img;
	}

	/**
	 * build image with color setup
	 */
	public static Image buildImage(Stage stage, TextureRegion region, float x,
			float y, Color color) {
		Image img = buildImage(region, x, y);
		// The given colour replaces the whole tint, alpha included.
		img.setColor(color);
		stage.addActor(img);
		return img;
	}

	/**
	 * build a label
	 * 
	 * @param font
	 *            the image font
	 * @param fontColor
	 *            font-color
	 * @param fontScale
	 *            scale
	 * @param text
	 *            content
	 * @return a label object
	 */
	public static Label buildLabel(BitmapFont font, Color fontColor,
			float fontScale, String text) {
		Label.LabelStyle ls = new Label.LabelStyle(font, fontColor);
		Label lbl = new Label(text, ls);
		// The text sits at the bottom-left inside the label's bounds.
		lbl.setAlignment(Align.bottom | Align.left);
		// The scale applies to this label only, not to the shared BitmapFont.
		lbl.setFontScale(fontScale);
		return lbl;
	}

	/**
	 * Add the label object into the stage
	 * 
	 * @param stage
	 *            the stage object
	 * @param font
	 *            the image font
	 * @param fontColor
	 *            font-color
	 * @param fontScale
	 *            scale
	 * @param text
	 *            content
	 */
	public static Label buildLabel(Stage stage, BitmapFont font,
			Color fontColor, float fontScale, String text, float x, float y) {
		Label lbl = buildLabel(font, fontColor, fontScale, text);
		// The position is the label's bottom-left corner in stage coordinates.
		lbl.setPosition(x, y);
		stage.addActor(lbl);
		return lbl;
	}
}
