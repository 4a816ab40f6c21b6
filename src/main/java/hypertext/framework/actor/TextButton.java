/*
 * Scene2d button built from two images and a centered text label. A touch listener swaps in the
 * pressed image on touch down and restores the normal one on touch up. SetText replaces the text
 * and re-centers the label.
 */
package hypertext.framework.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class TextButton extends Group
{
	public Image up;
	public Image down;
	Label title;

	public TextButton(TextureRegion upRegion,TextureRegion downRegion,String text,BitmapFont font,Color fontColor)
	{
		this(new Image(upRegion), new Image(downRegion), text, font, fontColor);
	}
	public TextButton(Image upImg, Image downImg, String text, BitmapFont font, Color fontColor)
	{
		Color color;
		if (fontColor==null)
		{
			// Dark brown default, used when no font color is given.
			color = new Color(0.2f,0.1f,0.03f,1);
		}
		else
		{
			color = fontColor;
		}

		up = upImg;
		down = downImg;

		// The group takes the up image's size, and the down image is laid over it at the same
		// origin.
		setSize(up.getWidth(), up.getHeight());
		
		addActor(up);
		addActor(down);
		down.setVisible(false);
		
		Label.LabelStyle ls = new Label.LabelStyle(font, color);
		title = new Label(text, ls);
		title.setWrap(false);
		// Centers the label on the up image, shifted 2 pixels up.
		title.setPosition(up.getWidth() / 2 - title.getWidth() / 2, up.getHeight() / 2 + 2 - title.getHeight() / 2);
		addActor(title);

		this.addListener(new ClickListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				down.setVisible(true);
				up.setVisible(false);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				down.setVisible(false);
				up.setVisible(true);
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	
	public void SetText(String txt)
	{
		title.setText(txt);
		// pack resizes the label to the new text, so the centering below uses its new width.
		title.pack();
		title.setPosition(up.getWidth() / 2 - title.getWidth() / 2, up.getHeight() / 2 + 2 - title.getHeight() / 2);
	}
}
