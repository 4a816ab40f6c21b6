/*
 * Base libGDX screen that draws two stages each frame, first a background stage on the game's
 * stretch viewport and then a main stage on its scale viewport. The stages are created in show, so
 * render and dispose skip whichever is still null. The clear colour comes from the constructor and
 * defaults to zero on every channel.
 */
package hypertext.framework.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;

import me.ht.local.hot.HotGame;

public class BaseScreen implements Screen {

	protected Stage stageBG = null;
	protected Stage stage = null;
	protected HotGame game = null;

	private float bgRed = 0;
	private float bgGreen = 0;
	private float bgBlue = 0;
	private float bgAlpha = 0;

	public BaseScreen(HotGame game) {
		this.game = game;
	}

	public BaseScreen(HotGame game, float R, float G, float B, float A) {
		this.game = game;
		this.bgRed = R;
		this.bgGreen = G;
		this.bgBlue = B;
		this.bgAlpha = A;
	}
	
	public HotGame getGame(){
		return game;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(bgRed, bgGreen, bgBlue, bgAlpha);

		try {
			// Each viewport is updated just before its own stage draws, so the GL viewport matches
			// that stage; the second update switches it for the main stage.
			game.viewportStretch.update(Gdx.graphics.getWidth(),
					Gdx.graphics.getHeight());
			if (stageBG != null) {
				stageBG.act();
				stageBG.draw();
			}
			
			game.viewportScale.update(Gdx.graphics.getWidth(),
					Gdx.graphics.getHeight());
			if (stage != null) {
				stage.act();
				stage.draw();
			}
		} catch (Exception e) {
			// The exception is printed, and the rest of the frame is skipped.
			e.printStackTrace();  
		}
	}

	@Override
	public void show() {
		stage = new Stage(game.viewportScale);
		stageBG = new Stage(game.viewportStretch);
		
		// Centres the main camera on the game's design size, so a 960 by 640 design puts it at
		// 480, 320.
		stage.getCamera().position.set(game.designWidth / 2.0f,
				game.designHeight / 2.0f, 0);
		// Only the main stage receives input, so actors on the background stage never get touch
		// events.
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void hide() {
	};

	@Override
	public void dispose() {
		try {
			if (stage != null) {
				stage.dispose();
			}

			if (stageBG != null) {
				stageBG.dispose();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void resize(int width, int height) {
		// Reads the current size from Gdx.graphics rather than from the width and height
		// parameters.
		game.viewportStretch.update(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		game.viewportScale.update(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

}
