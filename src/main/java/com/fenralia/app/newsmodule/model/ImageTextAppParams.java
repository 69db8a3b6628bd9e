package com.fenralia.app.newsmodule.model;

/** An article's own settings (its appCustomParams JSON): movie.publisher is the editor shown under it. */
public class ImageTextAppParams {
    private Movie movie;

    public Movie getMovie() {
        return movie;
    }

    public static class Movie {
        private String publisher;

        public String getPublisher() {
            return publisher;
        }
    }
}
